/*
 * Animation callback for the web viewer's menu reveal in which only the end event acts: it makes
 * the option container and the animated view visible and gives the container a DoneClickListener
 * built around this listener.
 */
package app.viewer;

import animation.AnimationListener;

import android.view.View;

import androidx.annotation.NonNull;

import com.caltedor.android.view.browser.WebViewerActivity;

import app.ui.click.DoneClickListener;

public class WebViewerRevealListener implements AnimationListener {

    public final WebViewerActivity activity;

    public WebViewerRevealListener(@NonNull WebViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(View view) {

    }

    @Override
    public void onAnimationCancel(View view) {

    }

    @Override
    public void onAnimationEnd(View view) {
        activity.binding.optionContainer.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        activity.binding.optionContainer.setOnClickListener(new DoneClickListener(this));
    }
}
