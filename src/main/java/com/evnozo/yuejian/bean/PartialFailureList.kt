package com.evnozo.yuejian.bean

/** A list read from the server that left out entries it could not read (ReportProductsDeserializer). */
class PartialFailureList<T> : ArrayList<T>() {
    private var failed = false

    fun markInvalid() {
        failed = true
    }

    fun hasFailure(): Boolean = failed
}
