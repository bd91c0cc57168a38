/*
 * Holds a country's name and code, with equality and hashing both based on the two fields.
 */
package app.country

class CountryEntity(val name: String, val code: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryEntity) return false

        if (name != other.name) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Combines both field hashes, so equal instances always share a hash code.
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountryEntity(name=$name, code=$code)"
    }
}
