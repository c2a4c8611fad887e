package af.smdsoft.befrest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric as the launcher would: SplashActivity, its progress, the first-run
 * language dialog answered with -Dlanguage (English, Pashto, Persian; Persian when none), then the main
 * screen, whose texts it prints and whose picture it saves as target/main-screen.png.
 * Not a test (the default run leaves it out): mvn test -Dtest=Launcher -Dlanguage=English
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        String language = System.getProperty("language", "Persian");
        // Any value other than English or Pashto, in any case, picks Persian.
        int button = language.equalsIgnoreCase("English") ? R.id.btn_select_lang_english
                : language.equalsIgnoreCase("Pashto") ? R.id.btn_dialog_lang_pashto : R.id.btn_dialog_lang_persian;
        MoneySendActivity main = Phone.start(button);

        View screen = main.getWindow().getDecorView();
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size. With the NATIVE graphics mode the draw
        // produces real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // A relative path, so it lands under the working directory's target folder, which must
        // already exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the main screen: target/main-screen.png");
    }

    /**
     * Depth-first. An invisible view hides its whole subtree; only TextViews with non-empty text,
     * buttons included, are printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
