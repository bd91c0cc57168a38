// Part of the Android-PickerView stand-in (not served under the API the code calls): an entry of a
// picker wheel names the text the wheel shows for it.
package p2;

public interface PickerViewData {
    String getPickerViewText();
}
