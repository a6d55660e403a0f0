package com.ixrivio.library.sms_code_reader.interfaces;

/**
 * Receives the text of an SMS that carries an OTP.
 */
public interface OTPListener {
    /**
     * Gets the message text as received; taking the code out of it is up to the implementation.
     */
    void otpReceived(String messageText);
}
