package app.dispatch

/** The holder whose flag OnBackAction's last kind sets; only that member. */
class FlagHolder {
    @JvmField
    var flag = false
}
