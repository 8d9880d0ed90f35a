// Stand-in for protobuf micro (com.google.protobuf.micro), which no registry serves:
// the base class of the project's PbAnalysisMessage. Nothing calls a member of it, so it has none.
package com.google.protobuf.micro;

public abstract class MessageMicro {
}
