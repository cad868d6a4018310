/*
 * An immutable serializable snapshot of a user's membership: member flag, expiry, permanent flag,
 * play time and whether paying is allowed. Its equality, hashing and text form all use all five
 * fields, so two snapshots with equal values are interchangeable as map keys.
 */
package app.model;

import util.HashAndConcat;

import kotlinx.serialization.Serializable;

@Serializable
public final class MemberInfoModel {
    public static final MemberInfoModelCompanion Companion = new MemberInfoModelCompanion();
    // 是否是会员
    public final boolean isMember;
    // 会员过期时间
    public final long expireTime;
    // 是否为永久会员
    public final boolean isPermanentMember;

    // 播放时长
    public final long playTime;
    // 是否允许开通会员
    public final boolean isEnablePay;

    /**
     * Bits 1, 2, 4, 8 and 16 mark isMember, expireTime, isPermanentMember, playTime and
     * isEnablePay. An absent field becomes false or 0, so a mask of 0 yields a non-member with
     * every value zeroed, whatever arguments are passed.
     */
    public MemberInfoModel(int n, boolean isMember, long expireTime, boolean isPermanentMember, long playTime, boolean isEnablePay) {
        if ((n & 1) == 0) {
            this.isMember = false;
        } else {
            this.isMember = isMember;
        }
        if ((n & 2) == 0) {
            this.expireTime = 0;
        } else {
            this.expireTime = expireTime;
        }
        if ((n & 4) == 0) {
            this.isPermanentMember = false;
        } else {
            this.isPermanentMember = isPermanentMember;
        }
        if ((n & 8) == 0) {
            this.playTime = 0;
        } else {
            this.playTime = playTime;
        }
        if ((n & 16) == 0) {
            this.isEnablePay = false;
        } else {
            this.isEnablePay = isEnablePay;
        }
    }

    @Override
    public final boolean equals(Object object) {
        // The fields are compared in declaration order, and the first mismatch returns false.
        if (this == object) return true;
        if (!(object instanceof MemberInfoModel)) return false;
        MemberInfoModel that = (MemberInfoModel) object;
        if (this.isMember != that.isMember) return false;
        if (this.expireTime != that.expireTime) return false;
        if (this.isPermanentMember != that.isPermanentMember) return false;
        if (this.playTime != that.playTime) return false;
        return this.isEnablePay == that.isEnablePay;
    }

    @Override
    public final int hashCode() {
        // Starts from 1231 for true or 1237 for false, times 31, then folds in each later field
        // through HashAndConcat with multiplier 31. The last flag is added without a further
        // multiply.
        int result = Boolean.hashCode(isMember) * 31;
        result = HashAndConcat.hashLong(expireTime, result, 31);
        result = HashAndConcat.hashBoolean(isPermanentMember, result, 31);
        result = HashAndConcat.hashLong(playTime, result, 31);
        return Boolean.hashCode(isEnablePay) + result;
    }

    @Override
    public final String toString() {
        // Lists all five fields by name in declaration order.
        return "MemberInfoModel(isMember=" + isMember + ", expireTime=" + expireTime + ", isPermanentMember=" + isPermanentMember + ", playTime=" + playTime + ", isEnablePay=" + isEnablePay + ')';
    }
}
