/*
 * Opens the instructions page in LawActivity's viewer by setting the title and page extras before
 * that screen starts.
 */
package com.priderio.usecase.travel.activity;

import android.os.Bundle;

/**
 * 使用说明: the account's instructions page, from the backend.
 */
public class InstructionsActivity extends LawActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This has to run before super.onCreate, which reads "name" and "url" from this same
        // intent.
        getIntent().putExtra("name", "使用说明")
                .putExtra("url", "https://pay.example/api/core/templates/static/instructions.html");
        super.onCreate(savedInstanceState);
    }
}
