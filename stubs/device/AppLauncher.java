/*
 * The start, playing the phone's part: mvn -q test -Dtest=AppLauncher -Dtaps=Skip,begin,+90,...
 * It boots the manifest's application, starts its launcher activity, takes the comma-separated
 * taps in order (see Phone.step), prints the top activity and the texts it shows after each step,
 * and writes the last screen to target/screen.png.
 */
package device;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        Phone phone = new Phone().launch();
        print("start", phone);
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.trim().isEmpty() && phone.top() != null) {
                phone.step(tap.trim());
                print(tap.trim(), phone);
            }
        }
        Activity top = phone.top();
        if (top != null) {
            View screen = top.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void print(String step, Phone phone) {
        Activity top = phone.top();
        System.out.println("== " + step + " -> " + (top == null ? "(app closed)" : top.getClass().getSimpleName()));
        for (String text : phone.texts()) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
