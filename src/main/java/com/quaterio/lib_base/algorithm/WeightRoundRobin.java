/*
 * Picks a server node at random with probability proportional to its weight. It expands each node
 * into as many copies of its index as its weight and then draws one copy uniformly.
 */
package com.quaterio.lib_base.algorithm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * description:加权轮询算法 登录IP和地址
 */
public class WeightRoundRobin {

  //请求服务器节点数组
  private List<WeightBean> mListObject;

  public WeightRoundRobin(List<WeightBean> mListObject) {
    this.mListObject = mListObject;
    mRandom = new Random();
  }

  //随机数
  private Random mRandom;

  //加权轮询算法
  public WeightBean round() {

    if (mListObject.isEmpty()) {
      return null;
    }

    // For weights 3 and 1 this builds [0,0,0,1], so node 0 wins with probability 3/4. A zero or
    // negative weight adds no entries, so that node loses whenever any other node has positive
    // weight.
    List<Integer> mIndexList = new ArrayList<>();
    int len = mListObject.size();
    for (int i = 0; i < len; i++) {
      WeightBean weightBean = mListObject.get(i);
      int weight = weightBean.weight;
      for(int j = 0; j < weight; j++) {
        mIndexList.add(i);
      }
    }

    //随机打乱，避免某一个索引的所有权重都在一个区间段
    Collections.shuffle(mIndexList);

    //没有权重时等概率选取节点
    if (mIndexList.isEmpty()) {
      // Reached only when every weight is zero or negative; each node then has chance 1/len.
      return mListObject.get(mRandom.nextInt(len));
    }

    //按权重随机选取节点
    int random = mRandom.nextInt(mIndexList.size());
    int index = mIndexList.get(random);
    if (index < mListObject.size()) {
      return mListObject.get(index);
    } else {
      return null;
    }
  }

  public static class WeightBean {
    public String host;
    public int port;
    public int weight;
  }
}
