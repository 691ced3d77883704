/*
 * Base class requiring subclasses to hold a mutable innerExportExposedData flag.
 */
package com.jd.mca.components.cms

abstract class ExportExposedEntity {
    abstract var innerExportExposedData: Boolean
}
