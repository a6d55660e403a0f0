package com.ixrivio.library;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixrivio.library.Webservices.Base_url_service;
import com.ixrivio.library.json.Web_json_background;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class WebJsonBackgroundTest extends StandInTest {

    @Test
    public void callbackGetsTheAnswerWithoutADialog() throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        // answer::set is the callback. An AtomicReference holds the result because a lambda cannot
        // assign to a local variable.
        new Web_json_background(RuntimeEnvironment.getApplication(), answer::set, new HashMap<String, String>())
                .execute(Base_url_service.Toppers_Library + Base_url_service.w_Libraryname);
        assertNull(ShadowDialog.getLatestDialog());
        waitFor(() -> answer.get() != null);
        assertTrue(answer.get().contains("\"libraryname\":\"Lake View Reading Room\""));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
