// Stand-in for the Xiaomi passport SDK's sign-in page: a plain screen where a user of the backend
// stand-in is named (user id or name) and signed in. It asks the backend stand-in
// (GET <pocobbs.server>account/login?user=...) for that user's id and service token, hands them
// to login.LoginManager and closes.
package com.xiaomi.passport.ui.page;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import login.LoginManager;

public class AccountLoginActivity extends Activity {
    private static final String DEFAULT_SERVER = "https://api.example/";

    private EditText userInput;
    private TextView messageView;
    private Button signInButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("Sign in");
        title.setTextSize(22);
        userInput = new EditText(this);
        userInput.setId(android.R.id.edit);
        userInput.setHint("User id or name");
        userInput.setSingleLine(true);
        signInButton = new Button(this);
        signInButton.setId(android.R.id.button1);
        signInButton.setText("Sign in");
        signInButton.setOnClickListener(v -> signIn(userInput.getText().toString().trim()));
        messageView = new TextView(this);
        messageView.setId(android.R.id.message);
        root.addView(title);
        root.addView(userInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(signInButton);
        root.addView(messageView);
        setContentView(root);
    }

    private void signIn(String user) {
        if (TextUtils.isEmpty(user)) {
            messageView.setText("Enter a user id or name");
            return;
        }
        signInButton.setEnabled(false);
        messageView.setText("Signing in…");
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String error;
            JSONObject data = null;
            try {
                JSONObject answer = new JSONObject(get(System.getProperty("pocobbs.server", DEFAULT_SERVER)
                        + "account/login?user=" + URLEncoder.encode(user, "UTF-8")));
                // Only code 0 with a data object counts as success; otherwise the server's msg, or
                // a fallback text, is shown.
                data = answer.optInt("code", -1) == 0 ? answer.optJSONObject("data") : null;
                error = data == null ? answer.optString("msg", "Sign-in failed") : null;
            } catch (Exception e) {
                error = "Sign-in failed: " + e.getMessage();
            }
            JSONObject found = data;
            String message = error;
            main.post(() -> onAnswer(found, message));
        }).start();
    }

    private void onAnswer(JSONObject data, String error) {
        signInButton.setEnabled(true);
        if (data == null) {
            messageView.setText(error);
            return;
        }
        // The security part is stored as empty, so ExtendedAuthToken.parse of the stored "token,"
        // gives an empty security.
        LoginManager.saveAuth(data.optString("user_id"), data.optString("service_token"), "");
        setResult(RESULT_OK);
        finish();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The error stream is read for status 400 and above, so the server's JSON msg still
            // reaches the user.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }
}
