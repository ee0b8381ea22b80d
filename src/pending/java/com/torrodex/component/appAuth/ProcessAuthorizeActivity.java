package com.torrodex.component.appAuth;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AuthSdk;

public final class ProcessAuthorizeActivity extends AppCompatActivity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Hand the authorization redirect over to the SDK, then close this trampoline activity
    AuthSdk.Companion.getInstance().handleAuthorize(getIntent());
    // Finishing right after the hand-off keeps this screen from staying visible or lingering in
    // the back stack.
    finish();
  }
}
