/*
 * Singleton RecordType with code 1; the sibling record types use 0, 2 and 3.
 */
package com.common.module.logic.bean

object TypePassed : RecordType(1)
