package bratetix

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import java.util.Calendar
import java.util.Date

/**
 * Birth date and time pickers. [type] enables year, month, day, hour, minute, second in that
 * order: with no date field on, a 24-hour time picker opens, else a date picker bounded by
 * [startDate] and [endDate]. The picked value is a solar date; [lunar] screens convert it for
 * their own label.
 */
object DateTimePickerHelper {
    fun Activity.showPicker(
        startDate: Calendar? = null,
        endDate: Calendar? = null,
        selectedDate: Calendar? = null,
        lunar: Boolean = false,
        type: BooleanArray = booleanArrayOf(true, true, true, false, false, false),
        onSelected: (View?, Date) -> Unit,
    ) {
        val picked = (selectedDate?.clone() as? Calendar) ?: Calendar.getInstance()
        if (type.take(3).none { it }) {
            TimePickerDialog(this, { view, hour, minute ->
                picked.set(Calendar.HOUR_OF_DAY, hour)
                picked.set(Calendar.MINUTE, minute)
                onSelected(view, picked.time)
            }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true).show()
            return
        }
        DatePickerDialog(this, { view, year, month, day ->
            picked.set(year, month, day)
            onSelected(view, picked.time)
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH)).apply {
            startDate?.let { datePicker.minDate = it.timeInMillis }
            endDate?.let { datePicker.maxDate = it.timeInMillis }
        }.show()
    }
}
