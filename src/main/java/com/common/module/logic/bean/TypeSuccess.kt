/*
 * Singleton RecordType with code 3; each record singleton holds a different code.
 */
package com.common.module.logic.bean

object TypeSuccess : RecordType(3)
