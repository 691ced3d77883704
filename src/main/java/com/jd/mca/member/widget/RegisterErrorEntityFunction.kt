package com.jd.mca.member.widget

import com.jd.mca.api.entity.ErrorEntity

import io.reactivex.rxjava3.functions.Function

/**
 * The input value is ignored.
 */
internal object RegisterErrorEntityFunction : Function<Any, ErrorEntity> {

    // Any finished registration chain maps to a success entity
    override fun apply(t: Any): ErrorEntity {
        // Carries an empty message with code 200.
        return ErrorEntity("", 200)
    }

}
