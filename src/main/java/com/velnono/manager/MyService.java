/*
 * Subclasses JCommonService with no additions; JPush supplies all service behavior.
 */
package com.velnono.manager;

import cn.jpush.android.service.JCommonService;

public class MyService extends JCommonService {

}
