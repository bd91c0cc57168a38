/*
 * Checks and normalizes phone numbers by length: a number starting with 0 must have 10 characters,
 * and any other number 9.
 */
package app.livechat

class PhoneNumbers {

    companion object {

        fun isInvalidNumber(phoneNumber: String?): Boolean {
            if (phoneNumber.isNullOrEmpty()) return true

            return if (phoneNumber.startsWith("0")) {
                phoneNumber.length != 10
            } else {
                phoneNumber.length != 9
            }
        }

        fun expectedLength(phoneNumber: String?): Int {
            // For example, "0712345678" gives 10 and "712345678" gives 9; null also gives 9.
            return if (phoneNumber?.startsWith("0") == true) 10 else 9
        }

        fun stripLeadingZero(phoneNumber: String?): String {
            // Null becomes an empty string, and only one leading zero is removed.
            if (phoneNumber == null) return ""
            return if (phoneNumber.startsWith("0")) {
                phoneNumber.substring(1, phoneNumber.length)
            } else {
                phoneNumber
            }
        }
    }

}
