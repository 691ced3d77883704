/*
 * Input modes that AccountInputView uses to switch its phone-number handling.
 */
package com.jd.mca.account.widget

enum class AccountType {
    AccountTypeEmail,
    AccountTypePhone,
    AccountTypeAll,
    AccountTypeNotPhone
}
