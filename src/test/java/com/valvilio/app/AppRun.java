package com.valvilio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valvilio.app.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as a person would: starts the launcher activity, lets the main looper run, and
 * opens each screen that the app itself starts, in turn.
 */
public final class AppRun {

    private ActivityController<? extends Activity> controller;

    private AppRun(ActivityController<? extends Activity> controller) {
        this.controller = controller;
    }

    /** Starts SplashActivity, as the launcher does, and follows it to the screen it settles on. */
    public static AppRun start() {
        AppRun run = new AppRun(Robolectric.buildActivity(SplashActivity.class).setup());
        run.settle();
        return run;
    }

    public Activity activity() {
        return controller.get();
    }

    /** Lets the main looper run for a while, giving background work time to post back. */
    public AppRun idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    /** The next screen the app started, or null. */
    public Intent nextStarted() {
        Intent intent = shadowOf(activity()).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    /** Opens every screen the app starts, until it starts no more (or twenty, in a loop). */
    public AppRun settle() {
        idle();
        Intent next;
        for (int i = 0; i < 20 && (next = nextStarted()) != null && next.getComponent() != null; i++) {
            open(next);
            idle();
        }
        return this;
    }

    /** Opens the screen of an intent the app started, as Android would. */
    @SuppressWarnings("unchecked")
    public AppRun open(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            controller = Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return this;
    }

    public <T extends View> T view(int id) {
        T view = activity().findViewById(id);
        if (view == null) throw new AssertionError("No view " + id + " in " + activity());
        return view;
    }

    /** Clicks the view and follows to the screen the click opens, if any. */
    public AppRun click(int id) {
        view(id).performClick();
        return settle();
    }

    /** The row at {@code position} of a list, scrolled to. */
    public View row(int listId, int position) {
        RecyclerView list = view(listId);
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) throw new AssertionError("No row " + position + " in " + list);
        return row.itemView;
    }

    /** Clicks the row at {@code position} of a list and follows to the screen it opens. */
    public AppRun clickItem(int listId, int position) {
        row(listId, position).performClick();
        return settle();
    }

    /** Clicks the view and returns the screen it starts, without opening it. */
    public Intent starts(View view) {
        view.performClick();
        idle();
        Intent next = nextStarted();
        if (next == null) throw new AssertionError("Nothing started by " + view);
        return next;
    }

    /** Opens a tab of MainActivity's bottom navigation. */
    public AppRun tab(int menuId) {
        BottomNavigationView nav = view(R.id.bottom_navigation);
        nav.setSelectedItemId(menuId);
        return settle();
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The texts of the screen's shown views, in layout order. */
    public List<String> visibleTexts() {
        return texts(activity().getWindow().getDecorView());
    }

    /** The shown texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
