/*
 * Shows an error screen built from the activity_crush layout. The title comes from the intent's
 * "Exception" string extra, and the description is the text of its "LastPlace" serializable extra.
 * Each value falls back to a fixed word when its extra is missing, and one local variable holds
 * first the title and then the description. The scroll view root is passed to applyEdgeToEdge
 * together with the window before either text is set.
 */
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

public final class CrushActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        String text;

        
        super.onCreate(bundle);
        // The layout id given to the constructor is inflated during super.onCreate, so these
        // lookups must come after it. A missing scroll view fails the non-null check below.
        ScrollView scrollView = (ScrollView) findViewById(R.id.sv_root_crush);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        Intrinsics.checkNotNull(scrollView);
        EdgeToEdgeKt.applyEdgeToEdge(window, scrollView);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitleException);
        TextView tvDescription = (TextView) findViewById(R.id.tvDescribeException);

        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        try {
            text = intent.getStringExtra("Exception");
            if (text == null)
                throw new Exception();

        } catch (Exception missingTitle) {
            text = "Error";
        }
        tvTitle.setText(text);

        try {
            Serializable lastPlace = intent.getSerializableExtra("LastPlace");
            if (lastPlace != null) {
                String description = lastPlace.toString();
                if (description != null)
                    text = description;
                else throw new Exception();
            } else throw new Exception();

        } catch (Exception missingDescription) {
            text = "error";
        }
        tvDescription.setText(text);
    }

    public CrushActivity() {
        super(R.layout.activity_crush);
    }

}
