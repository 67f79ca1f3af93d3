// Stand-in for the Aliyun OSS SDK's ObjectMetadata: extra object headers. Nothing sets any, so it
// carries none.
package com.alibaba.sdk.android.oss.model;

public class ObjectMetadata {
}
