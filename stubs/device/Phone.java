/*
 * Stand-in for the phone's activity manager under Robolectric, which starts no activity that an
 * activity asks for. It keeps the app's activities in a stack as Android would: one that the top
 * starts becomes the top, one that finishes goes away and hands its result to the caller that asked
 * for one, and FLAG_ACTIVITY_CLEAR_TOP drops those above the one named.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Phone {

    private static class Entry {
        ActivityController<? extends Activity> controller;
        Activity caller;
        int requestCode;
        boolean stopped;
    }

    private final List<Entry> stack = new ArrayList<Entry>();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the manifest's launcher activity. */
    public Phone launch() {
        // A display of about 1000 frames a second, so that waiting for a frame does not hold back
        // a screen's one-second ticks by Robolectric's default 15 ms each.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null, -1);
        settle();
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /**
     * One step: "back" for the Back key, "+N" to let N seconds pass on the app's clock, else a
     * view's id name or a text shown on screen, which is tapped.
     */
    public void step(String tap) throws InterruptedException {
        if (tap.equals("back")) {
            top().onBackPressed();
        } else if (tap.startsWith("+")) {
            // Lets a timer that a screen starts on another thread half a second after it opens
            // (real time) post first.
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper(Integer.parseInt(tap.substring(1)), TimeUnit.SECONDS);
        } else {
            // A tap takes half a second: the finger comes down, then the screen settles, long
            // enough for a page to slide into place.
            frames(12);
            View view = find(tap);
            if (view == null) {
                throw new IllegalArgumentException("nothing on screen called " + tap);
            }
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else if (view.isEnabled()) {
                // A disabled control takes no tap.
                view.performClick();
            }
            frames(12);
        }
        settle();
    }

    /** Lets 20 ms a frame pass, drawing the screen at each frame as the display would. */
    private void frames(int count) {
        if (top() == null) {
            return;
        }
        View screen = top().getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < count; frame++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            top().getWindow().getDecorView().draw(canvas);
        }
    }

    /** The texts that the top screen shows: views on screen, not those paged or scrolled away. */
    public List<String> texts() {
        List<String> texts = new ArrayList<String>();
        if (top() != null) {
            collect(top().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private void collect(View view, List<String> texts) {
        if (view instanceof WebView && view.isShown()) {
            // Robolectric lays a web view out at 0x0: its page is told by its address.
            texts.add(((WebView) view).getUrl());
        }
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private View find(String tap) {
        int id = app.getResources().getIdentifier(tap, "id", app.getPackageName());
        View view = id == 0 ? null : top().findViewById(id);
        return view != null && view.isShown() ? view : findText(top().getWindow().getDecorView(), tap);
    }

    private View findText(View view, String text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs what is due on the main thread, then starts and finishes activities until none is asked for. */
    public void settle() {
        boolean changed = true;
        while (changed) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            // Only a start asked by the top activity is run. On Android an activity below or the
            // application can start one too.
            IntentForResult next = top() == null ? null : shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                start(next.intent, top(), next.requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().isFinishing()) {
                    finish(i);
                    changed = true;
                }
            }
            if (changed) {
                // The screen that comes up is drawn over a few frames.
                frames(12);
            }
        }
    }

    private void start(Intent intent, Activity caller, int requestCode) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                    while (stack.size() > i + 1) {
                        drop(stack.size() - 1);
                    }
                    // Keeps and resumes the instance found, without the new intent. Android
                    // finishes a standard activity and creates a new one unless
                    // FLAG_ACTIVITY_SINGLE_TOP is set.
                    bringBack(stack.get(i));
                    return;
                }
            }
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.stopped) {
            below.controller.pause();
        }
        Entry entry = new Entry();
        entry.caller = caller;
        entry.requestCode = requestCode;
        try {
            entry.controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no such activity: " + intent.getComponent(), e);
        }
        stack.add(entry);
        entry.controller.setup();
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    private void finish(int index) {
        Entry entry = stack.get(index);
        Activity activity = entry.controller.get();
        boolean wasTop = index == stack.size() - 1;
        // Stopped and destroyed before the one below resumes. On Android it is only paused first
        // and stops after that resume.
        drop(index);
        if (wasTop && !stack.isEmpty()) {
            Entry back = stack.get(stack.size() - 1);
            if (entry.requestCode >= 0 && back.controller.get() == entry.caller) {
                if (back.stopped) {
                    back.controller.restart();
                    back.stopped = false;
                }
                shadowOf(entry.caller).callOnActivityResult(entry.requestCode,
                        shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            bringBack(back);
        }
    }

    private void drop(int index) {
        Entry entry = stack.remove(index);
        if (!entry.stopped) {
            entry.controller.pause().stop();
        }
        entry.controller.destroy();
    }

    private void bringBack(Entry entry) {
        if (entry.stopped) {
            entry.controller.restart();
            entry.stopped = false;
        }
        entry.controller.resume().visible();
    }
}
