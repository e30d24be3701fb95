/*
 * Groups the nullable source, module and course ids of one qcm update.
 */
package com.renrinor.mymed.QSM.model

data class QcmUpdate(val sourceId: Int?, val moduleId: Int?, val courId: Int?)
