/*
 * Pairs a cpName with a groupId, and both must be non-null.
 */
package com.live.fox.data.entity

data class GroupEntity (
    val cpName: String,
    val groupId: String
)
