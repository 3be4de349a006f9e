// Stand-in for the platform's second BeanTransferUtil (com.we.base.utils.bean): the same copy as com.we.core.db.util's.
package com.we.base.utils.bean;

public class BeanTransferUtil extends com.we.core.db.util.BeanTransferUtil {
}
