/*
 * Contract the Hilt component uses to fill a ReportActivity's fields.
 */
package com.mi.global.pocobbs.ui.posts;

public interface ReportActivity_GeneratedInjector {
  void injectReportActivity(ReportActivity reportActivity);
}
