package com.ixrivio.library.transaction;

import android.os.Bundle;

import com.ixrivio.library.Webservices.Base_url_service;

/**
 * The user's library visits, listed by TransactionDetails' code: visit id, hours and date.
 */
public class AttendanceDetails extends TransactionDetails {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so they are in place when TransactionDetails' onCreate runs.
        method = Base_url_service.w_getattandance_details;
        fields = new String[]{"attendanceid", "hours", "attendancedate"};
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, which is where activity_name gets assigned.
        activity_name.setText("Attendance Details");
    }
}
