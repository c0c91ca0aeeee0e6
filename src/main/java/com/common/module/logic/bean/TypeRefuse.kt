/*
 * Singleton RecordType with code 2, distinct from the other record singletons.
 */
package com.common.module.logic.bean

object TypeRefuse : RecordType(2)
