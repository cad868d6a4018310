/*
 * Models the reply to an order query: the order and transaction numbers, whether payment
 * succeeded, payment time and amount, the device ID and optional member info. The file-level
 * setting sends the MemberInfoModel property through MemberInfoModelSerializer.
 */
@file:UseSerializers(MemberInfoModelSerializer::class)

package app.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
public data class OrderQueryModel(
    val orderSn: String,                                        // 订单ID
    val transactionSn: String,                                  // 交易流水号
    val isPaySuccess: Boolean,                                  // 是否支付成功
    val payTime: Long,                                          // 支付成功时间
    val price: Double,                                          // 实际金额
    val deviceId: String,                                       // 设备ID
    val memberInfo: MemberInfoModel? = null                     // 会员信息
)
