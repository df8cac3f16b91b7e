/*
 * Keeps five shared lists of drawable resource ids. The companion's init block fills them once,
 * the first time the companion is accessed. Callers pick an entry by index, so the order of each
 * list decides which image an index gives, not the numbers in the resource names. The last three
 * lists are built in the same suffix order and line up entry for entry.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Utils

import com.renladex.qiblacompass.gpscompass.finddirection.R

class DialersList {
    companion object {
        /**
         * Eleven entries. Index 0 is c10 and index 2 is c1, so an index is a position in this
         * list, not a resource suffix.
         */
        val dialersList1 = ArrayList<Int>()
        /**
         * Nine entries, with several suffix numbers skipped, so an index of 9 or more is out of
         * range here.
         */
        val dialersList2 = ArrayList<Int>()
        val dialersList3 = ArrayList<Int>()
        val needleListqibla = ArrayList<Int>()
        val qiblathumb = ArrayList<Int>()

        init {
            dialersList1.add(R.drawable.c10)
            dialersList1.add(R.drawable.c9)
            dialersList1.add(R.drawable.c1)
            dialersList1.add(R.drawable.c5)
            dialersList1.add(R.drawable.c11)
            dialersList1.add(R.drawable.c8)
            dialersList1.add(R.drawable.c4)
            dialersList1.add(R.drawable.c2)
            dialersList1.add(R.drawable.c6)
            dialersList1.add(R.drawable.c7)
            dialersList1.add(R.drawable.c3)

            dialersList2.add(R.drawable.dailer9)
            dialersList2.add(R.drawable.dailer18)
            dialersList2.add(R.drawable.dailer16)
            dialersList2.add(R.drawable.dailer1)
            dialersList2.add(R.drawable.dailer13)
            dialersList2.add(R.drawable.dailer10)
            dialersList2.add(R.drawable.dailer5)
            dialersList2.add(R.drawable.dailer8)
            dialersList2.add(R.drawable.dailer4)

            // This list, needleListqibla and qiblathumb use the same suffix order (5, 2, 3, 4, 6,
            // 7, 8, 9, 10, 1, 11, 12), so index 9 picks qd1, qn1 and qt1 together. Adding or
            // moving an entry in one list without the others breaks that match.
            dialersList3.add(R.drawable.qd5)
            dialersList3.add(R.drawable.qd2)
            dialersList3.add(R.drawable.qd3)
            dialersList3.add(R.drawable.qd4)
            dialersList3.add(R.drawable.qd6)
            dialersList3.add(R.drawable.qd7)
            dialersList3.add(R.drawable.qd8)
            dialersList3.add(R.drawable.qd9)
            dialersList3.add(R.drawable.qd10)
            dialersList3.add(R.drawable.qd1)
            dialersList3.add(R.drawable.qd11)
            dialersList3.add(R.drawable.qd12)

            needleListqibla.add(R.drawable.qn5)
            needleListqibla.add(R.drawable.qn2)
            needleListqibla.add(R.drawable.qn3)
            needleListqibla.add(R.drawable.qn4)
            needleListqibla.add(R.drawable.qn6)
            needleListqibla.add(R.drawable.qn7)
            needleListqibla.add(R.drawable.qn8)
            needleListqibla.add(R.drawable.qn9)
            needleListqibla.add(R.drawable.qn10)
            needleListqibla.add(R.drawable.qn1)
            needleListqibla.add(R.drawable.qn11)
            needleListqibla.add(R.drawable.qn12)

            qiblathumb.add(R.drawable.qt5)
            qiblathumb.add(R.drawable.qt2)
            qiblathumb.add(R.drawable.qt3)
            qiblathumb.add(R.drawable.qt4)
            qiblathumb.add(R.drawable.qt6)
            qiblathumb.add(R.drawable.qt7)
            qiblathumb.add(R.drawable.qt8)
            qiblathumb.add(R.drawable.qt9)
            qiblathumb.add(R.drawable.qt10)
            qiblathumb.add(R.drawable.qt1)
            qiblathumb.add(R.drawable.qt11)
            qiblathumb.add(R.drawable.qt12)
        }
    }
}
