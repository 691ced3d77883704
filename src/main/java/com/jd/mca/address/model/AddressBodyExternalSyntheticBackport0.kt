/*
 * Declares an empty class with no members, state or behavior.
 */
package com.jd.mca.address.model

class AddressBodyExternalSyntheticBackport0
