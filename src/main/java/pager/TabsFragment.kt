package pager

import androidx.fragment.app.Fragment

/** A fragment of tabbed pages; [tabTitles] holds one title per tab, in page order. */
open class TabsFragment : Fragment() {
    val tabTitles: ArrayList<String> = ArrayList()
}
