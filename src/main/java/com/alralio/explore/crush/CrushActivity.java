package com.alralio.explore.crush;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alralio.explore.R;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.EdgeToEdgeKt;

/**
 * Shows an error title and a description taken from the launching intent.
 */
public final class CrushActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        String str;

        
        // super.onCreate inflates the layout given to the constructor. The findViewById calls
        // below depend on running after it.
        super.onCreate(bundle);
        ScrollView scrollView = (ScrollView) findViewById(R.id.sv_root_crush);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        Intrinsics.checkNotNull(scrollView);
        EdgeToEdgeKt.applyEdgeToEdge(window, scrollView);
        TextView textView = (TextView) findViewById(R.id.tvTitleException);
        TextView textView2 = (TextView) findViewById(R.id.tvDescribeException);

        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // A missing "Exception" extra shows "Error" as the title.
        try {
            str = intent.getStringExtra("Exception");
            if (str == null)
                throw new Exception();

        } catch (Exception e) {
            str = "Error";
        }
        textView.setText(str);

        Intent intent2 = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent2, "getIntent(...)");
        // The "LastPlace" extra is shown through toString. If it is missing or reading it throws,
        // "error" is shown in lowercase.
        try {
            Serializable serializableExtra = intent2.getSerializableExtra("LastPlace");
            if (serializableExtra != null) {
                String serializable = serializableExtra.toString();
                if (serializable != null)
                    str = serializable;
                else throw new Exception();
            } else throw new Exception();

        } catch (Exception e2) {
            str = "error";
        }
        textView2.setText(str);
    }

    public CrushActivity() {
        super(R.layout.activity_crush);
    }

}
