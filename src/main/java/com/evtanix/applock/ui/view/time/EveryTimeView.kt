/*
 * Builds a horizontally scrolling weekday picker whose selection is kept as child positions in
 * selectedIndexes. Construction inflates the layout, names one TextView per locale short weekday,
 * preselects today and gives every child a DayToggleListener. getEvery turns the selection into a
 * sorted, comma-terminated list of positions, and setEvery reads such positions back and refreshes
 * each TextView's selected flag.
 */
package com.evtanix.applock.ui.view.time

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtanix.applock.R
import app.ui.time.DayToggleListener
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Collections

class EveryTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : HorizontalScrollView(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var selectedDay: String = ""
    @JvmField
    var selectedIndexes: MutableList<Int> = mutableListOf()

    init {
        // 布局加载
        LayoutInflater.from(context).inflate(R.layout.layout_every_time, this, true)

        // shortWeekdays has an empty entry at index 0 and is ordered by Calendar constants.
        // Dropping empty entries leaves dayList[i] matching DAY_OF_WEEK i + 1.
        val dfs = DateFormatSymbols()
        val dayList = mutableListOf<String>()
        for (week in dfs.shortWeekdays) {
            if (!TextUtils.isEmpty(week)) {
                dayList.add(week)
            }
        }

        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK is 1-based, so a Tuesday (3) picks dayList[2].
        selectedDay = dayList[calendar.get(Calendar.DAY_OF_WEEK) - 1]

        // The inflated layout is a scroll view wrapping a ConstraintLayout with one TextView per weekday
        val layout = (this.getChildAt(0) as HorizontalScrollView).getChildAt(0) as ConstraintLayout

        val validCount = layout.childCount
        val allCount = dayList.size

        // Every TextView is hidden first, so children beyond the day names stay GONE.
        if (validCount > 0) {
            for (i in 0 until validCount) {
                val child = layout.getChildAt(i)
                when (child) {
                    is TextView -> {
                        child.visibility = View.GONE
                    }
                }
            }
        }
        if (allCount > 0) {
            for (i in 0 until allCount) {
                // This guard stops the loop from reading past the layout's children when it has
                // fewer of them than there are day names.
                if (i < validCount) {
                    val child = layout.getChildAt(i)
                    when (child) {
                        is TextView -> {
                            child.text = dayList[i]
                            child.visibility = View.VISIBLE
                            // Only today's label matches, so construction leaves at most one index
                            // per matching child in selectedIndexes.
                            if (TextUtils.equals(dayList[i], selectedDay) && !TextUtils.isEmpty(
                                    selectedDay
                                )
                            ) {
                                child.isSelected = true
                                selectedIndexes.add(i)
                            } else {
                                child.isSelected = false
                            }
                        }
                    }

                }
            }
        }

        val count = layout.childCount
        for (i in 0 until count) {
            val child = layout.getChildAt(i)
            // The index i given to each listener is the same child position that selectedIndexes
            // stores.
            child.setOnClickListener(DayToggleListener(this, i, context))
        }
    }

    fun getEvery(): String {
        val result = StringBuilder()
        if (selectedIndexes.size > 1) {
            // Sorting makes the output ascending whatever the toggle order, e.g. [4, 1] becomes
            // "1,4,".
            Collections.sort(selectedIndexes)
        }
        selectedIndexes.forEach {
            // Every index gets a trailing comma. An empty selection returns "".
            result.append(it).append(",")
        }
        return result.toString()
    }

    fun setEvery(everyList: List<String>) {
        // An empty list keeps the current selection, including today's preselection.
        if (everyList.isEmpty()) {
            return
        }
        selectedIndexes.clear()
        everyList.forEach {
            // Blank entries are skipped. Any other entry must parse as an Int.
            if (!TextUtils.isEmpty(it)) {
                selectedIndexes.add(it.toInt())
            }
        }
        if (selectedIndexes.isNotEmpty()) {
            // Clearing selectedDay records that a restored selection replaced today's default.
            selectedDay = ""
        }

        val layout = (this.getChildAt(0) as HorizontalScrollView).getChildAt(0) as ConstraintLayout

        val validCount = layout.childCount
        if (validCount > 0) {
            for (i in 0 until validCount) {
                val child = layout.getChildAt(i)
                when (child) {
                    is TextView -> {
                        child.isSelected = selectedIndexes.contains(i)
                    }
                }
            }
        }

        invalidate()
    }

}
