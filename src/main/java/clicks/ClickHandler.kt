/*
 * Each click reads the test screen's editText, which must hold an EditText for the cast to
 * succeed, and shows its current text as a short toast.
 */
package clicks

import android.view.View
import android.widget.EditText
import com.drasavik.mks.ui.actvities.test.TestActivity
import toast.ToastUtils

/** Shows the typed text. */
class ClickHandler(private val activity: TestActivity, action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        ToastUtils.show(activity, (activity.binding.editText as EditText).text.toString())
    }
}
