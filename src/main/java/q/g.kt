package q

/** R8-merged holder whose flag OnBackAction's last kind sets; only that member. */
class g {
    @JvmField
    var k = false
}
