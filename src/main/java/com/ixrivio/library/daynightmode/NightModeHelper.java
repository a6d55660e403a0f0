package com.ixrivio.library.daynightmode;

/**
 * Day and night theme switch; Features only holds a field of it.
 */
public class NightModeHelper {
}
