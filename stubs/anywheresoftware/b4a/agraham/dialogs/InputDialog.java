// Stand-in for the agraham Dialogs library for Basic4Android: the modal NumberDialog.
package anywheresoftware.b4a.agraham.dialogs;

import android.graphics.Bitmap;
import android.text.InputType;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
	/** Asks for a whole or decimal number of at most the given digits; Show returns the button. */
	public static class NumberDialog {
		private int decimal, digits = 9, number;
		private boolean showSign;

		public void setDecimal(int decimal) {
			this.decimal = decimal;
		}

		public void setDigits(int digits) {
			this.digits = digits;
		}

		public void setNumber(int number) {
			this.number = number;
		}

		public int getNumber() {
			return number;
		}

		public void setShowSign(boolean showSign) {
			this.showSign = showSign;
		}

		/**
		 * Unlike the library's digit-by-digit NumberDialog, this stub reads typed text and casts
		 * it to int, so 12.7 becomes 12 and unparsable text 0.
		 */
		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			EditText input = new EditText(ba.context);
			input.setInputType(InputType.TYPE_CLASS_NUMBER | (showSign ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0)
					| (decimal > 0 ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0));
			input.setFilters(new android.text.InputFilter[] { new android.text.InputFilter.LengthFilter(digits + (decimal > 0 ? decimal + 1 : 0)) });
			input.setText(String.valueOf(number));
			int result = Msgbox.show(ba.context, null, title, positive, cancel, negative, icon, input);
			if (result == DialogResponse.POSITIVE) {
				try {
					number = (int) Double.parseDouble(input.getText().toString());
				} catch (NumberFormatException e) {
					number = 0;
				}
			}
			return result;
		}
	}
}
