package picker.util

/** A calendar month; ordinal is the java.util.Calendar MONTH value (JAN = 0). */
enum class Month(val title: String) {
    JAN("JAN"), FEB("FEB"), MAR("MAR"), APR("APR"), MAY("MAY"), JUN("JUN"),
    JUL("JUL"), AUG("AUG"), SEP("SEP"), OCT("OCT"), NOV("NOV"), DEC("DEC");

    override fun toString() = title
}
