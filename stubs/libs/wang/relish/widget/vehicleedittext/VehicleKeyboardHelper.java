// Stand-in for wang.relish VehicleKeyboardHelper: makes an EditText take a licence plate number.
package wang.relish.widget.vehicleedittext;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import java.util.Arrays;

/**
 * Instead of the plate keyboard, the field gets the system keyboard in capitals and its letters
 * are upper-cased as typed.
 */
public class VehicleKeyboardHelper {

    public static void bind(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        InputFilter[] filters = editText.getFilters();
        InputFilter[] more = Arrays.copyOf(filters, filters.length + 1);
        more[filters.length] = new InputFilter.AllCaps();
        editText.setFilters(more);
    }
}
