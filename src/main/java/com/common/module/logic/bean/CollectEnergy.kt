/*
 * Singleton PageCode instance identified by the code string collect_energy.
 */
package com.common.module.logic.bean

object CollectEnergy : PageCode("collect_energy")
