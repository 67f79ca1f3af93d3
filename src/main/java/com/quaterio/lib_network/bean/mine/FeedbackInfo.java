package com.quaterio.lib_network.bean.mine;

/**
 * This class is empty. None of the keys listed below has a field.
 */
public class FeedbackInfo {
    /*
            "action": "commitProblem 提交反馈问题",
    "params": {
        "problem_type": "问题类型",
                "text_description": "描述",
                "phone": "联系电话",
                "image": ["base64编码图片最多不超过9张"]
    }
    }
    *
    *
    * */
}
