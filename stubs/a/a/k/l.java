// Stand-in for the app-compat library's activity base class (outside code): a plain Activity.
package a.a.k;

import android.app.Activity;

public class l extends Activity {
}
