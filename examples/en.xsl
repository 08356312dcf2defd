<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:svrl="http://purl.oclc.org/dsdl/svrl">
  <xsl:template match="/order">
    <svrl:schematron-output>
      <svrl:successful-report test="@qty">
        <svrl:text>Order of <xsl:value-of select="@qty"/> items</svrl:text>
      </svrl:successful-report>
    </svrl:schematron-output>
  </xsl:template>
</xsl:stylesheet>
