/*
 * Loads the library list once in onCreate by posting an empty form to the w_Libraryname method
 * through Web_Json. parselibrary turns the JSON array answer into Search_model entries and passes
 * them to adapter(), which subclasses override. The static bt_book is handed to each adapter along
 * with the list.
 */
package com.ixrivio.library.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.Toast;

import com.ixrivio.library.R;
import com.ixrivio.library.Webservices.Base_url_service;
import com.ixrivio.library.interfce.RequestCallbacks;
import com.ixrivio.library.json.Web_Json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the libraries the service returns. The Book button stays hidden until the adapter selects
 * a library, and then opens Features for it; NavSearch and ViewPlan only give another adapter.
 */
public class Search extends AppCompatActivity {
    /**
     * Static and reassigned in every onCreate, so it refers to the button of the most recently
     * created Search screen.
     */
    public static Button bt_book;
    RecyclerView recyclerView;
    ArrayList<Search_model> libraries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        bt_book = findViewById(R.id.bt_book);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created before the request so parselibrary always has a list to clear and fill.
        libraries = new ArrayList<>();
        new Web_Json(this, new RequestCallbacks() {
            @Override
            public void success(String s) {
                parselibrary(s);
            }
        }, new HashMap<String, String>()).execute(Base_url_service.Toppers_Library + Base_url_service.w_Libraryname);
    }

    /**
     * Hook for the subclasses, called once per successful parse with the filled list.
     */
    RecyclerView.Adapter adapter(List<Search_model> libraries) {
        return new SearchAdapter(this, libraries, bt_book);
    }

    /**
     * Elements whose "error" contains "true" add no library.
     */
    private void parselibrary(String response) {
        // A null answer is ignored without a message, while an empty string fails the JSONArray
        // parse and reaches the toast.
        if (response != null) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                // Cleared first, so a repeated answer replaces the list instead of adding
                // duplicates.
                libraries.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jobject = jsonArray.getJSONObject(i);
                    // The check uses contains, not equals, so "true" anywhere in the value drops
                    // the entry. getString throws for a missing key, which sends the whole parse
                    // to the catch.
                    if (!jobject.getString("error").contains("true")) {
                        Search_model library = new Search_model();
                        library.setLibid(jobject.getString("libraryid"));
                        library.setLibname(jobject.getString("libraryname"));
                        library.setLibcoin(jobject.getString("coinamount"));
                        libraries.add(library);
                    }
                }
                // The adapter is set only when every element parses; a JSONException leaves the
                // list without an adapter and shows the toast.
                recyclerView.setAdapter(adapter(libraries));
            } catch (JSONException e) {
                Toast.makeText(this, "Somthing went wrong, please try again later", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
