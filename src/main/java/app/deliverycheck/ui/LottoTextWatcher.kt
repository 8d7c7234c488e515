/*
 * Keeps the lotto text in step with an input field, regenerating it from the activity's prefix
 * plus the field's contents on every change.
 */
package app.deliverycheck.ui

import android.text.Editable
import android.text.TextWatcher
import com.solnerix.deliverycheck.DeliveryCheckActivity
import com.solnerix.deliverycheck.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import kotlin.jvm.internal.Ref

class LottoTextWatcher(private val activity: DeliveryCheckActivity, private val inputField: Ref.ObjectRef<TextInputEditText>) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val lottoText: MaterialTextView = activity.findViewById(R.id.lottoText)
        // The field is read through the Ref holder on each change. An empty field clears the lotto
        // text without calling generateLottoNumbers.
        lottoText.text=if("${inputField.element.text}".isEmpty()) "" else {
            activity.generateLottoNumbers("" + activity.lottoPrefix + inputField.element.text)
        }
    }

    override fun afterTextChanged(editable: Editable?) {

    }
}
