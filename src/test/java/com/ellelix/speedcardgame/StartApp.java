/*
 * Builds each launcher activity the app declares, using the launcher's intent plus
 * FLAG_ACTIVITY_NEW_TASK, and runs the main looper for eleven seconds. It then draws the whole
 * window into an ARGB bitmap and writes it as a PNG named after the class's simple name. Native
 * graphics mode and the fixed screen qualifiers make the drawing real pixels at a set size.
 */
package com.ellelix.speedcardgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The host's part: starts each launcher activity of the manifest as the launcher does and saves a
 * picture of its screen to target/screens/NAME.png. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> entries = context.getPackageManager().queryIntentActivities(launcher, 0);
        File screens = new File("target/screens");
        // mkdirs may find the folder already there, and its result is not needed.
        screens.mkdirs();
        for (ResolveInfo entry : entries) {
            String name = entry.activityInfo.name;
            // Copies the launcher intent and points it at one activity, as a launcher's explicit
            // start would.
            Intent intent = new Intent(launcher).setComponent(new ComponentName(context, name))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Activity activity = Robolectric.buildActivity(
                    Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            // Eleven seconds lets timed startup work happen before the capture, such as the bingo
            // board's first ten-second draw.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The file name is the part after the last dot, so
            // com.ellelix.speedcardgame.Activity_Home becomes Activity_Home.png.
            String file = name.substring(name.lastIndexOf('.') + 1) + ".png";
            try (FileOutputStream out = new FileOutputStream(new File(screens, file))) {
                // Quality 100 is passed, though PNG is lossless and ignores the quality value.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + name + ", screen saved to target/screens/" + file);
        }
    }
}
