/*
 * An empty subclass of the protobuf micro MessageMicro base class, declaring no fields or methods
 * of its own.
 */
package com.baidu.navisdk.module.routeresultbase.framework.pbanaliysis;

import com.google.protobuf.micro.MessageMicro;

public class PbAnalysisMessage extends MessageMicro {
}
