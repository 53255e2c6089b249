/*
 * Pairs a SensitiveType with either a numeric id or a string key stored in content; each
 * constructor sets only one of them, leaving the other at 0 or null, and toString prints both.
 */
package com.rennoria.sdk.agent;

public class SensitiveViewRule
{

  public SensitiveType sensitiveType;

  public int id;

  public String content;

  public SensitiveViewRule(SensitiveType sensitiveType, int id)
  {
    this.sensitiveType = sensitiveType;
    this.id = id;
  }

  public SensitiveViewRule(SensitiveType sensitiveType, String key)
  {
    this.sensitiveType = sensitiveType;
    this.content = key;
  }


  /**
   * Each kind carries a fixed integer, returned by value().
   */
  public enum SensitiveType
  {
    VIEW(1), ID(2), STRING_ID(3);

    private final int value;

    private SensitiveType(int value)
    {
      this.value = value;
    }


    public final int value()
    {
      return this.value;
    }
  }

  @Override
  public String toString()
  {
    return "SensitiveViewRule{" +
           "sensitiveType=" + sensitiveType +
           ", content='" + content + '\'' +
           ", id=" + id +
           '}';
  }
}
